// Stand-in for the ads SDK's app-side paid-event listener (the SDK can't be had here); the app
// calls none of its methods.
package app.ads;

public interface PaidEventHandler {
}
