// Stand-in for ShareSDK: an answer handed back later.
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T value);
}
