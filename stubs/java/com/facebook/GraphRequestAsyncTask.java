// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

/** Handle returned by GraphRequest.executeAsync(); the project ignores it. */
public final class GraphRequestAsyncTask {
    /**
     * This only holds the request, but the SDK's GraphRequestAsyncTask is an AsyncTask that runs
     * it.
     */
    private final GraphRequest request;

    GraphRequestAsyncTask(GraphRequest request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "GraphRequestAsyncTask[" + request + "]";
    }
}
