/*
 * Supplies the fully qualified class name of the category view model as a constant string.
 */
package category;

public final class CategoryViewModelClassName {
    public static String getClassName() {
        return "tv.tou.android.category.viewmodels.OttCategoryViewModel";
    }
}
