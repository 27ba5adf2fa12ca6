package com.calberel;

import android.app.Activity;
import android.content.Intent;

import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.base.APIURL;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its own Application under Robolectric with the API stand-in up and the app
 * pointed at it through its API host setting. One stand-in serves the whole run, as the app's
 * factories keep the host they were built with. The app's singletons outlive a test in the JVM,
 * so the ones that hold the previous test's context are cleared after each test. A test ends only
 * once the work it started in the background (requests, images, downloads, audio) has ended: its
 * results are stored and posted through those singletons and the main looper, so a result that
 * came late would land in the next test's stores, event bus and screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestSupport {
    protected static ApiServer server;
    /** This test's tasks on RxJava's io threads (the app's requests and what it does with the answers) not yet ended. */
    private final AtomicInteger openTasks = new AtomicInteger();

    @Before
    public void pointAppAtServer() throws Exception {
        // Every task the app puts on the io scheduler is counted from the moment it is scheduled
        // until it ends, so clearSingletons can wait for the count to return to 0.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
                        openTasks.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                task.run();
                            } finally {
                                // The decrement is in finally, so a task that throws still counts
                                // as ended.
                                openTasks.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
        // Port 0 takes a free port the first time. Later tests keep this server and its port.
        if (server == null) {
            server = ApiServer.start(0);
        }
        // A successful connection shows the server is still listening.
        try (Socket probe = new Socket("127.0.0.1", server.port())) {
            probe.getPort();
        } catch (IOException down) {
            // a test left it stopped: it comes back where the app's factories expect it
            server = ApiServer.start(server.port());
        }
        // Set before every test, once the server is known to be up.
        APIURL.setApiHost(server.baseUrl());
    }

    @After
    public void clearSingletons() throws Exception {
        // the app's requests give up by themselves within 45 s (15 s to connect, 30 s to read)
        long end = System.currentTimeMillis() + 60000;
        // Stops waiting once no task is open and no other thread is working, or after 60 s.
        // Clearing goes ahead in either case.
        while ((openTasks.get() > 0 || othersWorking()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        for (String name : new String[]{"AudioMMKV", "DestinationMMKV", "LanguageMMKV", "ScenicMMKV"}) {
            // Class.forName loads the class if no test has used it yet. A name that does not
            // resolve throws and fails the teardown.
            setStatic(Class.forName("com.calberel.smy_basemodule.mmkv." + name), "sInstance", null);
        }
        // EventBus.getDefault() builds a new bus when this is null, so subscribers from earlier
        // tests drop away.
        setStatic(EventBus.class, "defaultInstance", null);
        // in-memory copies of the last audio and area, which a new process reads from its own store
        SharedPreference.audioData_saved = null;
        SharedPreference.explainAudioBean_saved = null;
        SharedPreference.lastscenic_saved = null;
        AudioService.cur_audio = null;
        // the view model factories keep the context and API host they were made with
        for (String name : new String[]{"smy_destination.viewmodel.DestinationFactory", "smy_homepage.viewmodel.HomeFactory",
                "smy_homepage.viewmodel.ScenicIntroFactory", "smy_basemodule.factory.BasicFactory", "smy_user.viewmodel.UserFactory"}) {
            setStatic(Class.forName("com.calberel." + name), "INSTANCE", null);
        }
    }

    /**
     * True while a thread of this test's sandbox (the app's, its libraries' and the stand-in's),
     * other than this one and the stand-in's dispatcher, still works: runs (a socket read counts)
     * or sleeps. Threads that wait for work are done.
     */
    private static boolean othersWorking() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            // The server's dispatcher is skipped because it sits in accept for the whole run, and
            // that shows as RUNNABLE.
            if (thread == Thread.currentThread() || thread.getThreadGroup() != Thread.currentThread().getThreadGroup()
                    || thread.getName().equals("HTTP-Dispatcher")) {
                continue;
            }
            // Thread.sleep shows as TIMED_WAITING, just like a thread waiting for work, so a
            // sleeper is told apart by the top of its stack.
            boolean sleeping = stack.length > 0 && stack[0].getClassName().equals("java.lang.Thread") && stack[0].getMethodName().startsWith("sleep");
            // In Java a blocking socket read shows as RUNNABLE, so a thread waiting for a response
            // counts as working.
            if (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED || sleeping) {
                return true;
            }
        }
        return false;
    }

    protected static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // The field is static, so there is no target object.
        f.set(null, value);
    }

    /** Lets the main looper run for the given time, as the user waits. */
    protected static void idle(long millis) {
        // Advances the looper's clock and runs whatever falls due. No real time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (really) for background work that posts to the main looper, running it as it comes. */
    protected static void waitFor(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Sleeps in real time so background threads can progress, then runs what they posted.
            // On timeout it returns without failing, and the caller's assertions decide.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(BaseApplication.app).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
