// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// the theme the app sets. The stand-in draws no screen of its own, so it only keeps the colour.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private final int titleBarBgColor;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
    }

    public static class Builder {
        private int titleBarBgColor;

        public Builder setTitleBarBgColor(int titleBarBgColor) {
            this.titleBarBgColor = titleBarBgColor;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
