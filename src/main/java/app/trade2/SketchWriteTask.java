/*
 * Writes or updates the held sketch in the database when run, so the write can be handed to any
 * executor or thread.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

public class SketchWriteTask implements Runnable
{
    public final Sketch sketch;
    public SketchWriteTask(Sketch sketch)
    {
        this.sketch = sketch;
    }

    @Override
    public void run()
    {
        DataBase.edit().writeOrUpdateSketch(sketch);
    }
}
