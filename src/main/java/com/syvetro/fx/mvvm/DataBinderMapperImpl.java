package com.syvetro.fx.mvvm;

/** Mapper of a module that has no data-binding layouts: it maps nothing, like the a11y module's. */
public class DataBinderMapperImpl extends com.syvetro.fx.a11y.DataBinderMapperImpl {
}
