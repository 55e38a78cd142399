/*
 * Deletes the given sketch from the database when run, with the call wrapped as a Runnable that
 * can be passed to a scheduler.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

public final class SketchDeleter implements Runnable {
	
	public final Sketch sketch;
	
	public SketchDeleter(final Sketch sketch) {
		this.sketch = sketch;
	}
	
	@Override
	public final void run() {
		DataBase.edit().deleteSketch(sketch);
	}
}
