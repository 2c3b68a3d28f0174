/*
 * Holds an immutable pair of class name and flag name, both required non-null at construction.
 * Equality and hashing use only these two fields.
 */
package com.github.landetro.flags;

final class AutoValue_Flags_FlagID extends Flags.FlagID {
  private final String className;

  private final String flagName;

  AutoValue_Flags_FlagID(
      String className,
      String flagName) {
    if (className == null) {
      throw new NullPointerException("Null className");
    }
    this.className = className;
    if (flagName == null) {
      throw new NullPointerException("Null flagName");
    }
    this.flagName = flagName;
  }

  @Override
  String className() {
    return className;
  }

  @Override
  String flagName() {
    return flagName;
  }

  @Override
  public String toString() {
    return "FlagID{"
        + "className=" + className + ", "
        + "flagName=" + flagName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Flags.FlagID) {
      Flags.FlagID that = (Flags.FlagID) o;
      // Accepts any Flags.FlagID and reads its values through the accessors.
      return (this.className.equals(that.className()))
          && (this.flagName.equals(that.flagName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h becomes ((1000003 ^ className hash) * 1000003) ^ flagName hash, wrapping on int overflow,
    // so swapping the two names usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= className.hashCode();
    h *= 1000003;
    h ^= flagName.hashCode();
    return h;
  }
}
