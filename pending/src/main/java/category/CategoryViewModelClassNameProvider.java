package category;

public final class CategoryViewModelClassNameProvider implements Dc.a_2 {
    public static String provideClassName() {
        // Every call returns the same constant, passed through hc.c_2.c.
        return hc.c_2.c(CategoryViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
