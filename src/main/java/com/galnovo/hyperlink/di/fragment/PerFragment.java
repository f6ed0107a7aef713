/*
 * Defines a runtime-retained javax.inject scope annotation marking bindings reused within one
 * scoped component.
 */
package com.galnovo.hyperlink.di.fragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {}
