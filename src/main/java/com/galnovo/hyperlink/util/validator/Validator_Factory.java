package com.galnovo.hyperlink.util.validator;

import dagger.internal.Factory;

/**
 * Supplies Validator; it has no dependencies, so one factory instance serves every component.
 */
public final class Validator_Factory implements Factory<Validator> {
  private static final Validator_Factory INSTANCE = new Validator_Factory();

  @Override
  public Validator get() {
    return newInstance();
  }

  public static Validator_Factory create() {
    return INSTANCE;
  }

  public static Validator newInstance() {
    return new Validator();
  }
}
