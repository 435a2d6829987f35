// Plain stand-in for the jazzy list view library's effect class a.j: a JazzyEffect that does nothing.
package com.twotoasters.jazzylistview.a;

import com.twotoasters.jazzylistview.JazzyEffect;

public class j implements JazzyEffect {
	public j() {
	}
}
