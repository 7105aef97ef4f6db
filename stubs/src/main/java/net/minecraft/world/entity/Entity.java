// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;

    public Entity(Level level) {this.level = level;}
    public Level level() {return level;}
    public void setPos(double x, double y, double z) {this.x = x; this.y = y; this.z = z;}
    public double distanceToSqr(double x, double y, double z) {return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2);}
}
