package com.elroro.dstreet.Appcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope for user-level bindings such as the auth token in {@link UserModule}.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
