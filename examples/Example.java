/*
 * Declares three flags, parses the command line, and on any error prints each error and the usage
 * text and exits with status 2. Otherwise it prints each value, which is null for a flag not
 * given.
 */
import com.github.landetro.flags.Flag;
import com.github.landetro.flags.Flags;
import java.util.List;

/** Declares a few flags, parses the command line and prints their values. */
public class Example {
  public static void main(String[] args) {
    Flags flags = new Flags();
    Flag<Integer> port = flags.flag(Integer.class, "port", "p", "Port to listen on");
    Flag<Boolean> verbose = flags.flag(Boolean.class, "verbose", "v", "Print more");
    Flag<String> name = flags.flag(String.class, "name", null, "Name of the server");
    List<Flags.Error> errors = flags.parse(args);
    if (!errors.isEmpty()) {
      errors.forEach(System.err::println);
      System.err.print(flags.usage());
      System.exit(2);
    }
    System.out.println("port=" + port.get());
    System.out.println("verbose=" + verbose.get());
    System.out.println("name=" + name.get());
  }
}
