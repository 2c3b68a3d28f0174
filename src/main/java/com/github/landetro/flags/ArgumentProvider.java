/*
 * Package-private interface whose one method hands out a Flags.ArgumentIndex.
 */
package com.github.landetro.flags;

/* package */interface ArgumentProvider {
  Flags.ArgumentIndex arguments();
}
