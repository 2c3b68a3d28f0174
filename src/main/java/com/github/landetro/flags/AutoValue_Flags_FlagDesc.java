/*
 * Holds one flag's owning class name, flag name, optional alt and desc strings, and its type as an
 * immutable value. The constructor rejects nulls for everything except alt and desc. Equality and
 * hashing cover all five fields and compare against any Flags.FlagDesc, where a null alt or desc
 * matches only null.
 */
package com.github.landetro.flags;

import javax.annotation.Nullable;

final class AutoValue_Flags_FlagDesc extends Flags.FlagDesc {
  private final String className;

  private final String flagName;

  private final String alt;

  private final String desc;

  private final Class<?> type;

  AutoValue_Flags_FlagDesc(
      String className,
      String flagName,
      @Nullable String alt,
      @Nullable String desc,
      Class<?> type) {
    // Each required field is checked in turn, so the exception names the first null argument, and
    // equals and hashCode can dereference these fields without null checks.
    if (className == null) {
      throw new NullPointerException("Null className");
    }
    this.className = className;
    if (flagName == null) {
      throw new NullPointerException("Null flagName");
    }
    this.flagName = flagName;
    // alt and desc may be null; toString prints them as "null" and equals compares them
    // null-aware.
    this.alt = alt;
    this.desc = desc;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  String className() {
    return className;
  }

  @Override
  String flagName() {
    return flagName;
  }

  @Nullable
  @Override
  String alt() {
    return alt;
  }

  @Nullable
  @Override
  String desc() {
    return desc;
  }

  @Override
  Class<?> type() {
    return type;
  }

  @Override
  public String toString() {
    return "FlagDesc{"
        + "className=" + className + ", "
        + "flagName=" + flagName + ", "
        + "alt=" + alt + ", "
        + "desc=" + desc + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Flags.FlagDesc) {
      Flags.FlagDesc that = (Flags.FlagDesc) o;
      // Reads the other side through its accessors rather than its fields, so any Flags.FlagDesc
      // subclass holding equal values compares equal.
      return (this.className.equals(that.className()))
          && (this.flagName.equals(that.flagName()))
          && ((this.alt == null) ? (that.alt() == null) : this.alt.equals(that.alt()))
          && ((this.desc == null) ? (that.desc() == null) : this.desc.equals(that.desc()))
          && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in order by multiplying by 1000003 and then XOR-ing in its hash, with a
    // null alt or desc counting as 0; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= className.hashCode();
    h *= 1000003;
    h ^= flagName.hashCode();
    h *= 1000003;
    h ^= (alt == null) ? 0 : alt.hashCode();
    h *= 1000003;
    h ^= (desc == null) ? 0 : desc.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }
}
