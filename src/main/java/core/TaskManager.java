/*
 * Keeps one process-wide copy of the interest pages' coin task: refresh fetches it for the
 * logged-in user and replaces the stored value only when the server returns data, and setTaskInfo
 * lets callers set it directly.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.collection.model.TaskInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;

/** The coin task of the interest pages: the last one the server sent. */
public final class TaskManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final TaskManager INSTANCE = new TaskManager();

    private TaskInfo taskInfo;

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /** Asks the server for the signed-in user's task. */
    public void refresh() {
        // Without a login nothing is requested and the stored task stays as it was; a failed or
        // empty response leaves it unchanged too.
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        RetrofitProvider.createService(PersonalCenterApi.class).getInterestTask(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<TaskInfo>>applySchedulers())
                .subscribe(result -> {
                    if (result != null && result.data != null) {
                        taskInfo = result.data;
                    }
                }, e -> {
                });
    }
}
