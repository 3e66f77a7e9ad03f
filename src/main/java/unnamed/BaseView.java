/*
 * Presenters call logError on the main thread, with the text built in BasePresenter.send.
 */
package unnamed;

/**
 * What every screen offers its presenter: a request that failed before any reply reaches logError.
 */
public interface BaseView {
    void logError(String msg);
}
