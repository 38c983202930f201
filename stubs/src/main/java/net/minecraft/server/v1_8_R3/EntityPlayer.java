// Stand-in for the Minecraft server's EntityPlayer: the player's connection ping in milliseconds.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public int ping;
}
