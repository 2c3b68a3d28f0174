package com.github.landetro.flags;

/**
 * Turns a flag's text into its type: String, Integer, Long, Double, Boolean or an enum.
 */
/* package */ class TypeConversion {
  /** Throws IllegalArgumentException when the type cannot take the value. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  /* package */ <T> T convert(String value, Class<T> type) {
    if (type == String.class) {
      return type.cast(value);
    } else if (type == Integer.class) {
      // NumberFormatException extends IllegalArgumentException, so parse() reports bad numbers as
      // invalid values. "5000000000" overflows Integer but fits Long.
      return type.cast(Integer.valueOf(value));
    } else if (type == Long.class) {
      return type.cast(Long.valueOf(value));
    } else if (type == Double.class) {
      return type.cast(Double.valueOf(value));
    } else if (type == Boolean.class
        && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
      // The check above matters because Boolean.valueOf turns any other text, such as "yes", into
      // false instead of throwing.
      return type.cast(Boolean.valueOf(value));
    } else if (type.isEnum()) {
      // The name must match a constant exactly, including case. Unknown names throw
      // IllegalArgumentException.
      return (T) Enum.valueOf((Class) type, value);
    }
    // Boolean text other than true or false and any unsupported type end here.
    throw new IllegalArgumentException("Cannot convert " + value + " to " + type.getSimpleName());
  }
}
