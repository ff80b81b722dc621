package main;

/**
 * One learning resource: its address, title and a short description.
 */
public final class Link {
    public final String url;
    public final String title;
    public final String description;

    public Link(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }
}
