package com.syvetro.fx.logstash.database.models

/**
 * Entrée de la base de donnée toujours avec les informations
 *
 * @param databaseSize la taille de la base de donnée
 */
class DatabaseEvent(
    val databaseSize: Long
)
