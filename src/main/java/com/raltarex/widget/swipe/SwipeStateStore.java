/*
 * Swipe state per item key: synchronized maps of positions and layouts, a synchronized set of open
 * keys, a volatile paused flag and a lock object.
 */
package com.raltarex.widget.swipe;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Thread-safe holder for swipe layout state, keyed by item key.
 */
public final class SwipeStateStore {

	public final Map<String, Integer> positions = Collections.synchronizedMap(new HashMap<>());
	public final Map<String, com.raltarex.widget.swipe.SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
	public final Set<String> openKeys = Collections.synchronizedSet(new HashSet<>());

	/**
	 * Volatile, so a write is seen by other threads without holding the lock.
	 */
	public volatile boolean paused = false;

	public final Object lock = new Object();
}
