// Stand-in for play-services-tagmanager's CustomVariableProvider (the library is not served): the
// interface a custom variable of a tag-manager container implements; only the member the app implements.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomVariableProvider {
    String getValue(Map<String, Object> parameters);
}
