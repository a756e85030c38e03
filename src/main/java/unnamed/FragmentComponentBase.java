/*
 * Declares one inject method per fragment type; each takes that fragment and leaves the concrete
 * subclass to fill its fields. The methods have distinct names rather than being overloads of
 * inject, so a caller must pick the one that matches the fragment. Adding a fragment means adding
 * an abstract method here and implementing it in every concrete subclass.
 */
package unnamed;

import nl.quavivan.ecoScan.home.HomeFragment;
import nl.quavivan.ecoScan.info.InfoFragment;
import nl.quavivan.ecoScan.scan.ScanFragment;
import nl.quavivan.ecoScan.scan.location.LocationFragment;
import nl.quavivan.ecoScan.scan.product.ProductFragment;
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment;
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment;
import nl.quavivan.ecoScan.shop.ShopFragment;
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment;
import nl.quavivan.ecoScan.views.city.search.CitySearchFragment;
import nl.quavivan.ecoScan.views.city.start.StartFragment;

/**
 * The component of one fragment: injects each fragment of the app.
 */
public abstract class FragmentComponentBase {
    public abstract void injectInfoFragment(InfoFragment infoFragment);

    /**
     * Takes the advice fragment, not the advice activity that DaggerWasteContainerAdviceComponent
     * fills.
     */
    public abstract void injectWasteAdviceFragment(WasteContainerAdviceFragment wasteAdviceFragment);

    public abstract void injectWasteDetailFragment(WasteDetailFragment wasteDetailFragment);

    public abstract void injectProductFragment(ProductFragment productFragment);

    public abstract void injectScanFragment(ScanFragment scanFragment);

    public abstract void injectCitySearchFragment(CitySearchFragment citySearch);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectScanValidationFragment(ScanValidationFragment scanValidationFragment);

    public abstract void injectCityInfoFragment(CityInfoFragment cityInfoFragment);

    public abstract void injectShopFragment(ShopFragment shopFragment);

    public abstract void injectLocationFragment(LocationFragment locationFragment);

    public abstract void injectStartFragment(StartFragment startFragment);
}
