// Stand-in for the MPEG audio header tables: bit rates (bit/s, indexes 1-14) and MPEG-1 sample rates from ISO/IEC 11172-3 and 13818-3.
package media;

public final class MpegAudioTables {
    /** MPEG-1 Layer I. */
    public static final int[] BITRATE_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    /** MPEG-2 and 2.5 Layer I. */
    public static final int[] BITRATE_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    /** MPEG-1 Layer II. */
    public static final int[] BITRATE_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    /** MPEG-1 Layer III. */
    public static final int[] BITRATE_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /** MPEG-2 and 2.5 Layers II and III. */
    public static final int[] BITRATE_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    /** MPEG-1 bit rates by layer: I, II, III. */
    public static final int[][] BITRATE_V1 = {BITRATE_V1_L1, BITRATE_V1_L2, BITRATE_V1_L3};
    /** MPEG-1 sample rates; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATE_V1 = {44100, 48000, 32000};
}
