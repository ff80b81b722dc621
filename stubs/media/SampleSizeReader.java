// Stand-in for a media parser's sample-size reader: a fixed size (-1 for none), the next size, the sample count.
package media;

public interface SampleSizeReader {
    int getFixedSampleSize();

    int readNextSampleSize();

    int getSampleCount();
}
