// Plain stand-in for the jazzy list view library's JazzyEffect interface: a marker for item transition effects.
package com.twotoasters.jazzylistview;

public interface JazzyEffect {
}
