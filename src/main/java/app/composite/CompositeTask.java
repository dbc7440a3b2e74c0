/*
 * Builds three stages from a task model, registers each with the given host and subscribes itself
 * as the callback of each one. When executed it runs the added child callbacks in insertion order.
 * Stage results that arrive through onResults are ignored, so the children are the only work
 * execute performs.
 */
package app.composite;

import java.util.ArrayList;
import java.util.List;

public final class CompositeTask implements Task, app.stages.Callback {

    public final boolean enabled;
    public final int limit;
    public final app.stages.Stage stageOne;
    public final app.stages.Stage stageTwo;
    public final app.stages.Stage stageThree;
    public final ArrayList children = new ArrayList();

    public CompositeTask(app.hosts.StageHost source, app.models.TaskModel blueprint) {
        this.enabled = blueprint.enabled;
        this.limit = blueprint.limit;
        this.stageOne = blueprint.first.createStage();
        this.stageTwo = blueprint.second.createStage();
        this.stageThree = blueprint.third.createStage();

        // Every stage is registered with the host before this task is added as its callback.
        source.register(this.stageOne);
        source.register(this.stageTwo);
        source.register(this.stageThree);

        this.stageOne.addCallback(this);
        this.stageTwo.addCallback(this);
        this.stageThree.addCallback(this);
    }

    @Override
    public final void execute() {
        int index = 0;
        // The size is read again on each pass, so a child added while execution is under way also
        // runs.
        while (index < this.children.size()) {
            ((app.stages.Callback) this.children.get(index)).execute();
            index++;
        }
    }

    @Override
    public final void onResults(List primary, List secondary) {
    }

    public final void addChild(app.stages.Callback child) {
        this.children.add(child);
    }
}
