// Stands in for Hilt's generated ShopFragment injector interface (renamed injection.FragmentInjector); the app component implements it.
package injection;

public interface FragmentInjector {
}
