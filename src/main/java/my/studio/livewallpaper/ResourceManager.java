package my.studio.livewallpaper;

import htd.livewallpaper.common.managers.AbstractResourceManager;
import htd.studio.livewallpaper.sakura.R;

/**
 * Example Resource Manager
 *
 */
public class ResourceManager extends AbstractResourceManager
{
	// -------------------------------------------------------------------------
	//    S T A T I C   V A R S
	// -------------------------------------------------------------------------
	private static ResourceManager INSTANCE = new ResourceManager();

	// -------------------------------------------------------------------------
	//    F U N C T I O N S
	// -------------------------------------------------------------------------
	private ResourceManager()
	{
	}

	/**
	 * Eagerly created single instance that the service reaches through getInstance().
	 */
	public static ResourceManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Each flag is a string resource parsed with Boolean.valueOf. Only "true", in any letter case,
	 * gives true; any other value, null included, gives false.
	 */
	@Override
	public boolean isAssetEncrypted()
	{
		return Boolean.valueOf(getString(MainActivity.ASSET_ENCRYPTED_ID));
	}

	@Override
	public boolean isSupportMultipleScreenSize()
	{
		return Boolean.valueOf(getString(MainActivity.SUPPORT_MULTIPLE_SCREEN_SIZE_ID));
	}

	@Override
	public boolean isSupportXxhdpi()
	{
		return Boolean.valueOf(getString(R.string.support_xxhdpi));
	}
}
