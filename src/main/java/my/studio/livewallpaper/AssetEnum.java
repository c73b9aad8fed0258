package my.studio.livewallpaper;

/**
 * Order matters: settings store indices into values(). Backgrounds sit at 0 to 2, and sprites
 * start at MAIN_OBJECT_START_INDEX.
 */
public enum AssetEnum
{
	// -------------------------------------------------------------------------
	//    E N U M S   A N D   S T A T I C   V A R S
	// -------------------------------------------------------------------------
	BG1("bg1.jpg"),
	BG2("bg2.jpg"),
	BG3("bg3.jpg"),
	SPRITE_1("sakura1.png"),
	SPRITE_2("sakura2.png"),
	SPRITE_3("sakura3.png"),
	PARTICLE_1("particleB.png"),
	PARTICLE_2("particleD.png");

	/**
	 * Holds the asset file name, which is separate from the enum's own name() method.
	 */
	public String name;

	private AssetEnum(String name)
	{
		this.name = name;
	}
}
