// Stand-in for media3's BaseDataSource: a base class for data sources.
package androidx.media3.datasource;

public abstract class BaseDataSource implements DataSource {
    protected final boolean isNetwork;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
