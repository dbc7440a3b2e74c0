/*
 * Holds one list that serves two roles. applyTrimPaths reads its entries as CompositeTask objects
 * and trims a path with each one. The AnimatableValue methods read the same entries as Keyframe
 * objects and build a keyframe animation from them.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import animation.IndexedKeyframeAnimation;
import app.composite.CompositeTask;
import keyframe.Keyframe;
import util.PathUtil;

public final class ShapeGroup implements model.AnimatableValue {
    public final ArrayList contents;

    public ShapeGroup(ArrayList arrayList) {
        this.contents = arrayList;
    }

    public ShapeGroup(int taskIndex) {
        switch (taskIndex){
            case 1:
                contents = new ArrayList();
                return;
            default:
                contents = new ArrayList();
        }
    }

    public void applyTrimPaths(Path outPath) {
        ArrayList arrayList = this.contents;
        // Walks from the last entry to the first, skipping null entries and enabled tasks. Stage
        // values 25, 75 and 90 become 0.25, 0.75 and 0.25, since the first two are divided by 100
        // and the third by 360.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            CompositeTask compositeTask = (CompositeTask) arrayList.get(size);
            Matrix matrix = PathUtil.matrix;
            if (compositeTask != null && !compositeTask.enabled) {
                PathUtil.applyTrimPath(outPath, compositeTask.stageOne.floatValue() / 100.0f, compositeTask.stageTwo.floatValue() / 100.0f, compositeTask.stageThree.floatValue() / 360.0f);
            }
        }
    }

    @Override // model.AnimatableValue
    public final animation.KeyframeAnimation createAnimation() {
        ArrayList arrayList = this.contents;
        // Needs at least one entry, since an empty list throws IndexOutOfBoundsException here.
        if (((Keyframe) arrayList.get(0)).isStatic()) {
            return new IndexedKeyframeAnimation(arrayList, 1);
        }
        return new animation.ListKeyframeAnimation(arrayList);
    }

    @Override // model.AnimatableValue
    public final List getKeyframes() {
        return this.contents;
    }

    @Override // model.AnimatableValue
    public final boolean isStatic() {
        ArrayList arrayList = this.contents;
        // True only for exactly one static keyframe; an empty list gives false without reading
        // index 0.
        return arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic();
    }
}
