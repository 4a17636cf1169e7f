package androidx.media3.datasource;

/**
 * DataSource.Factory whose every createDataSource() returns PlaceholderDataSource.OooO0O0().
 */
public final class OooO_2 implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.OooO0O0();
    }
}
