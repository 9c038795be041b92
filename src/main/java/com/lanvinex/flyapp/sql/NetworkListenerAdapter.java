/*
 * Bridges connectivity events to the database manager: each reconnect queues a new table sync
 * through scheduleSync, and disconnects do nothing.
 */
package com.lanvinex.flyapp.sql;

import com.lanvinex.flyapp.receiver.ConnectionChangeReceiver;

class NetworkListenerAdapter implements ConnectionChangeReceiver.Listener {

                        NetworkListenerAdapter(DaoMasterManager manager){
                            this.manager = manager;
                        }

                        /**
                         * The manager passed in by registerNetworkReceiver, which is the instance
                         * whose init registered the receiver.
                         */
                        private final DaoMasterManager manager;

                            @Override
                            public void onConnected() {
                                manager.scheduleSync();
                            }

                            @Override
                            public void onDisconnected() {

                            }
                        }
