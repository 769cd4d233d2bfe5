package com.brarefen.common.base;

/**
 * Empty presenter type that fills BaseActivity's presenter bound; it has no state or methods.
 */
public class BasePresenter {
}
