/*
 * The application class; it holds the channel name and the privacy and agreement texts as mutable
 * static strings that any code can read.
 */
package com.prilania.textreading.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** The channel that the app ships on. */
    public static String channel = "official";
    /** The privacy policy. */
    public static String privacy = "本应用不收集个人信息，收藏和分享的图片只存在本机。";
    /** The user agreement. */
    public static String terms = "您可以免费阅读、收藏和分享本应用中的句子与摘录。";
}
