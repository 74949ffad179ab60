// Stand-in for the Tencent search SDK's BaseObject (SDK not served by any registry here; an outside
// service, replaced by a plain stand-in): the base of every search result.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
