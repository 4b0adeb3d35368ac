// Stand-in for play-services-tagmanager's CustomTagProvider (the library is not served): the
// interface a custom tag of a tag-manager container implements; only the member the app implements.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
