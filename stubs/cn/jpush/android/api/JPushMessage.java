// Stand-in for JPush (cn.jpush.android, cannot be had here): the result of a tag/alias/mobile
// operation; with no push service none is ever delivered.
package cn.jpush.android.api;

public class JPushMessage {
}
