/*
 * Container menu for the compressor screen of a ruin block entity's machine, with 13 machine
 * slots, 27 main inventory slots and 9 hotbar slots in that order. On the server, the machine
 * slots wrap the machine's active inventory and a ContainerData reads its modes and flags live. On
 * the client, an empty 13-slot handler and a 9-value array are filled by the usual menu sync.
 * Button clicks change machine settings on the server, and stillValid closes the menu once the
 * block, its reversed state or its machine kind changes.
 */
package com.cytenex.cytenex.menu.custom;

import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;
import com.cytenex.cytenex.block.entity.RuinMachine;
import com.cytenex.cytenex.compressor.RuinMachineKind;
import com.cytenex.cytenex.menu.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public final class SpiritCompressorMenu extends AbstractContainerMenu implements MachineRedstoneMenu {
    private final MiniatureImmortalRuinBlockEntity ruin;
    private final RuinMachine machine;
    private final ContainerData data;
    private final DataSlot redstone;
    /**
     * Captured at construction because the slot layout depends on it; stillValid compares it with
     * the machine's current value.
     */
    private final boolean reversed;

    public boolean reversed() {
        return reversed;
    }

    /**
     * Machine kind at construction, checked again in stillValid.
     */
    private final RuinMachineKind kind;

    public String titleKey() {
        return machine == null ? "container.cytenex.spirit_compressor" : machine.titleKey();
    }

    /**
     * Takes the menu slot index, which for machine slots 0-12 equals the handler slot in both
     * layouts.
     */
    private boolean lockedInput(int slot) {
        return machine != null && machine.locksSlot(slot);
    }

    /**
     * Only the server settles pending output, and only once a product has been taken.
     */
    private void settleOutput(Player player) {
        if (machine != null && !player.level().isClientSide()) {
            machine.settlePending();
        }
    }

    /**
     * Returns BlockPos.ZERO when the menu was opened for a position without a ruin block entity.
     */
    public BlockPos blockPos() {
        return ruin == null ? BlockPos.ZERO : ruin.getBlockPos();
    }

    public SpiritCompressorMenu(int id, Inventory inventory, FriendlyByteBuf buffer) {
        // Client-side factory: it reads the block position sent by the server and looks it up in
        // the client level. Any other result yields a null ruin, which makes stillValid false.
        this(id, inventory, buffer != null && inventory.player.level().getBlockEntity(buffer.readBlockPos()) instanceof MiniatureImmortalRuinBlockEntity entity ? entity : null);
    }

    public SpiritCompressorMenu(int id, Inventory inventory, MiniatureImmortalRuinBlockEntity ruin) {
        super(ModMenus.SPIRIT_COMPRESSOR.get(), id);
        this.ruin = ruin;
        this.machine = ruin == null ? null : ruin.machine();
        this.reversed = machine != null && machine.reversed();
        this.kind = ruin == null ? null : ruin.machineKind();
        // Clients get an empty 13-slot handler whose contents arrive through menu sync, so only
        // the server edits the machine's real inventory.
        ItemStackHandler handler = ruin == null || inventory.player.level().isClientSide() ? new ItemStackHandler(13)
                : machine.activeInventory();
        // Product slots use this flag to decide whether to refuse non-empty writes.
        boolean serverSide = ruin != null && ruin.getLevel() != null && !ruin.getLevel().isClientSide();
        if (reversed) {
            // Reversed: one input slot, twelve product slots
            addSlot(new SlotItemHandler(handler, 0, 26, 43) {
                @Override
                public boolean mayPickup(Player player) {
                    return !lockedInput(index);
                }
            });
            // Handler slots 1-12 form a 4x3 product grid; for example, i = 5 sits at x = 98 + 1*18
            // = 116, y = 25 + 1*18 = 43.
            for (int i = 0; i < 12; i++) {
                addSlot(productSlot(handler, i + 1, 98 + (i % 4) * 18, 25 + (i / 4) * 18, serverSide));
            }
        } else {
            // Normal layout: handler slots 0-11 form a 4x3 input grid, and slot 12 is the single
            // product.
            for (int i = 0; i < 12; i++) {
                addSlot(new SlotItemHandler(handler, i, 8 + (i % 4) * 18, 25 + (i / 4) * 18) {
                    @Override
                    public boolean mayPickup(Player player) {
                        return !lockedInput(index);
                    }
                });
            }
            addSlot(productSlot(handler, 12, 134, 43, serverSide));
        }
        // Inventory indices 9-35 and then hotbar indices 0-8 become menu slots 13-39 and 40-48.
        for (int i = 0; i < 27; i++) {
            addSlot(new Slot(inventory, i + 9, 8 + (i % 9) * 18, 95 + (i / 9) * 18));
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i, 8 + i * 18, 153));
        }
        // Indices 0-5: modes, 6: xianqiao output, 7: formed, 8: reversed
        data = ruin == null || inventory.player.level().isClientSide() ? new SimpleContainerData(9) : new ContainerData() {
            @Override
            public int get(int i) {
                // Any index from 8 up returns the reversed flag.
                return i < 6 ? machine.mode(i) : i == 6 ? (machine.xianqiaoOutput() ? 1 : 0)
                        : i == 7 ? (machine.formed() ? 1 : 0) : (machine.reversed() ? 1 : 0);
            }

            @Override
            public void set(int i, int value) {
            }

            @Override
            public int getCount() {
                return 9;
            }
        };
        redstone = MachineRedstoneMenu.dataSlot(ruin);
        addDataSlots(data);
        addDataSlot(redstone);
    }

    public int value(int i) {
        return data.get(i);
    }

    @Override
    public DataSlot redstoneModeSlot() {
        return redstone;
    }

    @Override
    public boolean stillValid(Player player) {
        return ruin != null && machine != null && reversed == machine.reversed()
                && kind == ruin.machineKind() && !ruin.isRemoved()
                && ruin.getLevel() == player.level() && player.distanceToSqr(
                ruin.getBlockPos().getX() + 0.5,
                ruin.getBlockPos().getY() + 0.5,
                ruin.getBlockPos().getZ() + 0.5) <= 64.0;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Button ids 0-5 cycle that mode, 6 toggles xianqiao output and 9000 cycles the redstone
        // mode; any other id is refused.
        if (player.level().isClientSide() || !stillValid(player)) {
            return false;
        }
        if (id == 9000) {
            return MachineRedstoneMenu.cycle(ruin);
        }
        if (id >= 0 && id < 6) {
            machine.cycle(id);
            return true;
        }
        if (id == 6) {
            machine.toggleXianqiao();
            return true;
        }
        return false;
    }

    private SlotItemHandler productSlot(ItemStackHandler handler, int index, int x, int y, boolean serverSide) {
        // On the server, product slots can only be cleared through the menu
        return new SlotItemHandler(handler, index, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void set(ItemStack stack) {
                // Client copies accept every sync, while on the server only an empty stack gets
                // through. This lets a product be taken out but never written in through the menu.
                if (!serverSide || stack.isEmpty()) {
                    super.set(stack);
                }
            }

            @Override
            public void setByPlayer(ItemStack stack) {
                if (!serverSide || stack.isEmpty()) {
                    super.setByPlayer(stack);
                }
            }

            @Override
            public void setByPlayer(ItemStack stack, ItemStack previous) {
                if (!serverSide || stack.isEmpty()) {
                    super.setByPlayer(stack, previous);
                }
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // Taking a product lets the machine settle its pending output on the server.
                super.onTake(player, stack);
                settleOutput(player);
            }
        };
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) {
            return ItemStack.EMPTY;
        }
        Slot slot = slots.get(index);
        // Locked input slots cannot be shift-clicked out.
        if (!slot.hasItem() || lockedInput(index)) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < 13) {
            if (!moveItemStackTo(stack, 13, 49, true)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, reversed ? 1 : 12, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Calling onTake here makes a shift-clicked product settle pending output just like a
        // normal pickup.
        slot.onTake(player, stack);
        return original;
    }
}
