/*
 * Stores a flag's four components in final fields and returns them through the accessors that Flag
 * declares, so each instance is a fixed value. The constructor rejects any null component, which
 * lets equals, hashCode and toString use the fields without null checks. Equality is by value
 * against any Flag, read through that object's accessors, so it can match other Flag subclasses
 * with equal components.
 */
package com.github.landetro.flags;

import com.github.landetro.flags.Flags.FlagID;

/* package */ final class AutoValue_Flag<T> extends Flag<T> {

  private final FlagID flagID;
  private final Class<T> type;
  private final ArgumentProvider flags;
  private final TypeConversion typeConversion;

  /**
   * Arguments are checked in parameter order, so the first null one is named in the exception
   * message.
   */
  AutoValue_Flag(
      FlagID flagID,
      Class<T> type,
      ArgumentProvider flags,
      TypeConversion typeConversion) {
    if (flagID == null) {
      throw new NullPointerException("Null flagID");
    }
    this.flagID = flagID;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    this.flags = flags;
    if (typeConversion == null) {
      throw new NullPointerException("Null typeConversion");
    }
    this.typeConversion = typeConversion;
  }

  @Override
  /* package */ FlagID flagID() {
    return flagID;
  }

  @Override
  /* package */ Class<T> type() {
    return type;
  }

  @Override
  protected ArgumentProvider flags() {
    return flags;
  }

  @Override
  protected TypeConversion typeConversion() {
    return typeConversion;
  }

  @Override
  public String toString() {
    return "Flag{"
        + "flagID=" + flagID + ", "
        + "type=" + type + ", "
        + "flags=" + flags + ", "
        + "typeConversion=" + typeConversion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Flag) {
      Flag<?> that = (Flag<?>) o;
      return this.flagID.equals(that.flagID())
          && this.type.equals(that.type())
          && this.flags.equals(that.flags())
          && this.typeConversion.equals(that.typeConversion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR runs over the same four fields that equals compares, so equal objects hash
    // alike; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.flagID.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.flags.hashCode();
    h *= 1000003;
    h ^= this.typeConversion.hashCode();
    return h;
  }

}
