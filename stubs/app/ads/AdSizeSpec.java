// Stand-in for the ads SDK's ad size (the SDK can't be had here): a width and height in dp.
package app.ads;

public final class AdSizeSpec {
    private final int width;
    private final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
