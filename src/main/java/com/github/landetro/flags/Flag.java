package com.github.landetro.flags;

import com.github.landetro.flags.Flags.FlagID;
import javax.annotation.Nullable;

/**
 * A declared flag of type {@code T}; {@link #get()} reads its value from the last parse.
 */
public abstract class Flag<T> {
  /* package */ abstract FlagID flagID();

  /* package */ abstract Class<T> type();

  protected abstract ArgumentProvider flags();

  protected abstract TypeConversion typeConversion();

  /** Returns the flag's value, or null when it was not given. */
  @Nullable
  public T get() {
    // Every call converts the stored text again, always from the most recent parse.
    String value = flags().arguments().get(flagID());
    return value == null ? null : typeConversion().convert(value, type());
  }
}
