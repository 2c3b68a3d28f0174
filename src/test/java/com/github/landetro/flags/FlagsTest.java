/*
 * Tests Flags through its public calls: declaring flags, parsing argument lists, checking the
 * returned errors and reading values back through Flag.get. Each parse replaces every stored
 * value, so a flag missing from the latest parse reads as null, and later asserts rely on that.
 */
package com.github.landetro.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class FlagsTest {
  enum Mode { FAST, SLOW }

  /** Declares a flag from another class, so its id differs from the test's own. */
  static class Other {
    static Flag<Integer> declare(Flags flags) {
      // Because the call is made from Other, the caller class recorded in the FlagID differs from
      // FlagsTest's, so this "shared" is a separate flag.
      return flags.flag(Integer.class, "shared", null, null);
    }
  }

  /**
   * JUnit makes a new test instance per test method, so each test declares into an empty Flags.
   */
  private final Flags flags = new Flags();

  @Test
  public void declaresAndReadsTypedFlags() {
    Flag<Integer> port = flags.flag(Integer.class, "port", null, null);
    Flag<Long> size = flags.flag(Long.class, "size", null, null);
    Flag<Double> ratio = flags.flag(Double.class, "ratio", null, null);
    Flag<String> name = flags.flag(String.class, "name", null, null);
    // name is never passed, so it stays unset; 5000000000 is beyond int range, which exercises the
    // Long conversion.
    assertTrue(flags.parse("--port=8080", "--size=5000000000", "--ratio=0.5").isEmpty());
    assertEquals(Integer.valueOf(8080), port.get());
    assertEquals(Long.valueOf(5000000000L), size.get());
    assertEquals(Double.valueOf(0.5), ratio.get());
    assertNull(name.get());
  }

  @Test
  public void altNamesAndSwitches() {
    Flag<Integer> port = flags.flag(Integer.class, "port", "p", null);
    Flag<Boolean> verbose = flags.flag(Boolean.class, "verbose", "v", null);
    assertTrue(flags.parse("-p=9", "-v").isEmpty());
    assertEquals(Integer.valueOf(9), port.get());
    assertEquals(Boolean.TRUE, verbose.get());
    // This parse builds a fresh index, so port, absent here, reads as null afterwards.
    flags.parse("--verbose");
    assertEquals(Boolean.TRUE, verbose.get());
    assertNull(port.get());
  }

  @Test
  public void reportsParseErrors() {
    Flag<Integer> port = flags.flag(Integer.class, "port", "p", null);
    // Errors follow argument order: -p=x matches port by its alt name but fails Integer
    // conversion, --bogus matches no name, and foo has no leading dash.
    List<Flags.Error> errors = flags.parse("-p=x", "--bogus", "foo");
    assertEquals(3, errors.size());
    assertEquals("Invalid value for p: x", errors.get(0).toString());
    assertEquals("Unknown flag: bogus", errors.get(1).toString());
    // message() holds the unformatted pattern; only toString fills in the arguments.
    assertEquals("Unknown flag: %s", errors.get(1).message());
    assertEquals("Not a flag: foo", errors.get(2).toString());
    assertNull(port.get());
  }

  @Test
  public void usageListsFlagsInDeclarationOrder() {
    flags.flag(Integer.class, "port", "p", "Port to listen on");
    flags.flag(String.class, "name", null, null);
    assertEquals("--port, -p <Integer> Port to listen on\n--name <String>\n", flags.usage());
  }

  @Test
  public void booleansTakeOnlyTrueOrFalse() {
    Flag<Boolean> verbose = flags.flag(Boolean.class, "verbose", null, null);
    assertTrue(flags.parse("--verbose=FALSE").isEmpty());
    assertEquals(Boolean.FALSE, verbose.get());
    // convert accepts only "true" or "false" in any case, so "yes" is rejected.
    assertEquals(1, flags.parse("--verbose=yes").size());
  }

  @Test
  public void enumsTakeConstantNames() {
    Flag<Mode> mode = flags.flag(Mode.class, "mode", null, null);
    assertTrue(flags.parse("--mode=SLOW").isEmpty());
    assertEquals(Mode.SLOW, mode.get());
    // Enum.valueOf needs the exact constant name.
    assertEquals(1, flags.parse("--mode=medium").size());
  }

  @Test
  public void sameNameFromTwoClassesKeepsEachType() {
    Flag<String> mine = flags.flag(String.class, "shared", null, null);
    Flag<Integer> other = Other.declare(flags);
    // Both declarations match; String takes "abc" but Integer rejects it, giving one error while
    // mine still stores the value.
    assertEquals(1, flags.parse("--shared=abc").size());
    assertEquals("abc", mine.get());
    assertNull(other.get());
    // "7" converts for both types, so both are stored and there is no error.
    assertTrue(flags.parse("--shared=7").isEmpty());
    assertEquals(Integer.valueOf(7), other.get());
  }
}
