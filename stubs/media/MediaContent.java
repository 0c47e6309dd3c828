// Stand-in for the ads SDK's media content of a native ad (the SDK can't be had here); the app
// only passes it along in its request options.
package media;

public interface MediaContent {
}
