// Stand-in for the maker's SDK answer kinds.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum ShowActiveWindowType { ShowActiveWindowTypeShare }

    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeNormalUpdate, ShowUpdateTypeForceUpdate }

    public enum UrlType { UrlTypeFeedBack, UrlTypePrivacyPolicy }
}
