package com.github.landetro.flags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

/**
 * Declares typed command-line flags, parses the arguments and prints their usage.
 */
public final class Flags implements ArgumentProvider {
  /**
   * Insertion order keeps usage() in declaration order. Declaring the same class and name again
   * replaces the description but keeps its position.
   */
  private final Map<FlagID, FlagDesc> declared = new LinkedHashMap<>();
  private final TypeConversion typeConversion = new TypeConversion();
  private ArgumentIndex arguments = new ArgumentIndex();

  /** Declares a flag of the calling class; alt is an alternative name. */
  public <T> Flag<T> flag(
      Class<T> type, String flagName, @Nullable String alt, @Nullable String desc) {
    // The key uses the class that called flag(). The same name declared from two classes gives two
    // separate flags.
    String className = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
        .getCallerClass().getName();
    FlagID flagID = new AutoValue_Flags_FlagID(className, flagName);
    declared.put(flagID, new AutoValue_Flags_FlagDesc(className, flagName, alt, desc, type));
    return new AutoValue_Flag<>(flagID, type, this, typeConversion);
  }

  /**
   * Parses {@code --name=value} and {@code -alt=value} arguments; a flag without a value means
   * true. Returns one error for each argument that could not be taken.
   */
  public List<Error> parse(String... args) {
    ArgumentIndex index = new ArgumentIndex();
    List<Error> errors = new ArrayList<>();
    for (String arg : args) {
      if (!arg.startsWith("-")) {
        errors.add(new AutoValue_Flags_Error("Not a flag: %s", new Object[] {arg}));
        continue;
      }
      // One or two leading dashes are stripped. The limit of 2 keeps later '=' in the value, so
      // "--a=b=c" gives name "a" and value "b=c".
      String[] nameValue = arg.replaceFirst("^--?", "").split("=", 2);
      String name = nameValue[0];
      // A bare flag gets "true", which a Boolean flag accepts but an Integer flag reports as an
      // invalid value.
      String value = nameValue.length > 1 ? nameValue[1] : "true";
      boolean known = false;
      // Every declared flag whose name or alt matches takes the value. One argument can set
      // several flags and give one error per flag that rejects it.
      for (Map.Entry<FlagID, FlagDesc> entry : declared.entrySet()) {
        FlagDesc desc = entry.getValue();
        if (name.equals(desc.flagName()) || name.equals(desc.alt())) {
          known = true;
          try {
            // This only checks the value; the result is dropped and get() converts the text again.
            typeConversion.convert(value, desc.type());
            // A later occurrence of the same flag overwrites an earlier one.
            index.values.put(entry.getKey(), value);
          } catch (IllegalArgumentException e) {
            errors.add(new AutoValue_Flags_Error(
                "Invalid value for %s: %s", new Object[] {name, value}));
          }
        }
      }
      if (!known) {
        errors.add(new AutoValue_Flags_Error("Unknown flag: %s", new Object[] {name}));
      }
    }
    // Each parse replaces all earlier values, so flags not given this time read null. Valid values
    // are kept even when errors were reported.
    arguments = index;
    return errors;
  }

  /** One line per declared flag: names, type and description. */
  public String usage() {
    StringBuilder usage = new StringBuilder();
    for (FlagDesc desc : declared.values()) {
      // Either dash form works for either name in parse(); this is only the display form.
      usage.append("--").append(desc.flagName());
      if (desc.alt() != null) {
        usage.append(", -").append(desc.alt());
      }
      usage.append(" <").append(desc.type().getSimpleName()).append('>');
      if (desc.desc() != null) {
        usage.append(' ').append(desc.desc());
      }
      usage.append('\n');
    }
    return usage.toString();
  }

  @Override
  public ArgumentIndex arguments() {
    return arguments;
  }

  /** The key of a flag: the class that declared it and its name. */
  /* package */ abstract static class FlagID {
    /* package */ abstract String className();

    /* package */ abstract String flagName();
  }

  /** What was declared for a flag. */
  /* package */ abstract static class FlagDesc {
    /* package */ abstract String className();

    /* package */ abstract String flagName();

    @Nullable
    /* package */ abstract String alt();

    @Nullable
    /* package */ abstract String desc();

    /* package */ abstract Class<?> type();
  }

  /** A parse error: a message pattern and its arguments. */
  public abstract static class Error {
    public abstract String message();

    protected abstract Object varargs();

    @Override
    public String toString() {
      // The cast spreads the array into separate format arguments instead of passing it as one.
      return String.format(message(), (Object[]) varargs());
    }
  }

  /** The values of the last parse, by flag. */
  /* package */ static final class ArgumentIndex {
    /**
     * The lookup depends on FlagID's generated equals and hashCode over class name and flag name.
     */
    private final Map<FlagID, String> values = new HashMap<>();

    @Nullable
    /* package */ String get(FlagID flagID) {
      return values.get(flagID);
    }
  }
}
