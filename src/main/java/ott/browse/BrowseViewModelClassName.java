/*
 * Assembles a fully qualified view-model class name from dotted segments, as a new String each
 * call.
 */
package ott.browse;

public final class BrowseViewModelClassName {
  public static String className() {
    return new StringBuilder("tv").append('.').append("tou").append('.').append("android").append('.').append("explore").append('.').append("viewmodels").append('.').append("OttBrowseViewModel").toString();
  }
}
