// Stand-in, on the test class path only: Robolectric 4.18.1's WallpaperManager shadow names this
// Android 16 (SDK 36) class, which SDK 35 lacks; without it WallpaperManager cannot be used there.
package android.app.wallpaper;

public class WallpaperDescription {
}
