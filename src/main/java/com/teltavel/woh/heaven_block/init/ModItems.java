/*
 * Declares the mod's own items in one deferred item register, which ModBlocks also fills with
 * block items. Forty-four items are declared here: twelve plain items with default properties, and
 * three gear tiers whose pieces share one durability per tier. The metalized skeletal and
 * witherized diamond tiers have eleven pieces each, including a BowItem; hebium has ten and no
 * bow. Static initialisation only queues suppliers; nothing is built until register attaches ITEMS
 * to the mod bus and Forge fires item registration.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Shared with ModBlocks.registerBlock, so it ends up with the 44 items of this class plus 11
     * block items, 55 in all.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, HeavenBlock.MOD_ID);

    /**
     * Maximum damage for every piece of a tier. A new stack starts at damage 0 and breaks once its
     * damage reaches this value, so a metalized skeletal piece can take 750 points of wear.
     */
    private static final int METALIZED_SKELETAL_DURABILITY = 750;
    private static final int WITHERIZED_DIAMOND_DURABILITY = 2500;
    private static final int HEBIUM_DURABILITY = 5000;

    /**
     * Plain items with default properties: no durability, and they stack to 64.
     */
    public static final RegistryObject<Item> COMBAT_CANE = registerItem("combat_cane");
    public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = registerItem("metalized_skeletal_ingot");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_INGOT = registerItem("witherized_diamond_ingot");
    public static final RegistryObject<Item> FULL_NETHERITE_SET = registerItem("full_netherite_set");
    public static final RegistryObject<Item> STONEMASK = registerItem("stonemask");
    public static final RegistryObject<Item> SUPER_AJA = registerItem("super_aja");
    public static final RegistryObject<Item> STONEMASK_AJA = registerItem("stonemask_aja");
    public static final RegistryObject<Item> ARMOR_GIFT = registerItem("armor_gift");
    public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_INGOT = registerItem("artificial_bedrock_ingot");
    public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = registerItem("artificial_bedrock_high_quality_ingot");
    public static final RegistryObject<Item> SUPREME_STICK = registerItem("supreme_stick");
    public static final RegistryObject<Item> OBA_HEBIUM_RING = registerItem("oba_hebium_ring");

    /**
     * Gear pieces are plain Items with durability, not armor or tool subclasses, so the item type
     * itself adds no armor or attack attributes. Properties.durability also caps their stack size
     * at 1.
     */
    public static final RegistryObject<Item> METALIZED_SKELETAL_HELMET = registerGear("metalized_skeletal_helmet", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_CHESTPLATE = registerGear("metalized_skeletal_chestplate", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_LEGGINGS = registerGear("metalized_skeletal_leggings", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_BOOTS = registerGear("metalized_skeletal_boots", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = registerGear("metalized_skeletal_sword", METALIZED_SKELETAL_DURABILITY);
    /**
     * Registered directly as a BowItem, so it keeps vanilla drawing and shooting. ModHelper later
     * adds pull properties to this bow and the witherized one; the test expects these two and the
     * ring to be the only items with properties.
     */
    public static final RegistryObject<Item> METALIZED_SKELETAL_BOW = ITEMS.register("metalized_skeletal_bow", () -> new BowItem(new Item.Properties().durability(METALIZED_SKELETAL_DURABILITY)));
    public static final RegistryObject<Item> METALIZED_SKELETAL_AXE = registerGear("metalized_skeletal_axe", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_PICKAXE = registerGear("metalized_skeletal_pickaxe", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_SHOVEL = registerGear("metalized_skeletal_shovel", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_HOE = registerGear("metalized_skeletal_hoe", METALIZED_SKELETAL_DURABILITY);
    public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = registerGear("metalized_skeletal_paxel", METALIZED_SKELETAL_DURABILITY);

    public static final RegistryObject<Item> WITHERIZED_DIAMOND_HELMET = registerGear("witherized_diamond_helmet", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_CHESTPLATE = registerGear("witherized_diamond_chestplate", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_LEGGINGS = registerGear("witherized_diamond_leggings", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOOTS = registerGear("witherized_diamond_boots", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = registerGear("witherized_diamond_sword", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOW = ITEMS.register("witherized_diamond_bow", () -> new BowItem(new Item.Properties().durability(WITHERIZED_DIAMOND_DURABILITY)));
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_AXE = registerGear("witherized_diamond_axe", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_PICKAXE = registerGear("witherized_diamond_pickaxe", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_SHOVEL = registerGear("witherized_diamond_shovel", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_HOE = registerGear("witherized_diamond_hoe", WITHERIZED_DIAMOND_DURABILITY);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_PAXEL = registerGear("witherized_diamond_paxel", WITHERIZED_DIAMOND_DURABILITY);

    /**
     * The hebium tier has the same pieces as the other tiers except the bow, ten in all.
     */
    public static final RegistryObject<Item> HEBIUM_HELMET = registerGear("hebium_helmet", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_CHESTPLATE = registerGear("hebium_chestplate", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_LEGGINGS = registerGear("hebium_leggings", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_BOOTS = registerGear("hebium_boots", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_SWORD = registerGear("hebium_sword", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_AXE = registerGear("hebium_axe", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_PICKAXE = registerGear("hebium_pickaxe", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_SHOVEL = registerGear("hebium_shovel", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_HOE = registerGear("hebium_hoe", HEBIUM_DURABILITY);
    public static final RegistryObject<Item> HEBIUM_PAXEL = registerGear("hebium_paxel", HEBIUM_DURABILITY);

    /**
     * Forge calls the supplier during item registration, and each call builds a fresh Properties,
     * so no two items share one.
     */
    private static RegistryObject<Item> registerItem(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * The lambda captures durability, so the constant passed at declaration is the value each
     * piece gets.
     */
    private static RegistryObject<Item> registerGear(String name, int durability) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().durability(durability)));
    }

    /**
     * Must be called once, from the mod constructor, before registration events fire; it also
     * carries the block items queued by ModBlocks.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
